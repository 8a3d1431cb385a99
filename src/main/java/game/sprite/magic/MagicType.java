/*
 * Maps each magic name to the particle kind of the same name, one to one.
 */
package game.sprite.magic;

import game.sprite.effect.particle.ParticleKind;

/**
 * The particle effects a creature can cast with the script step "magic [kind][zone]".
 */
public enum MagicType {
    smoke(ParticleKind.smoke), sparks(ParticleKind.sparks), dust(ParticleKind.dust);

    public final ParticleKind kind;

    MagicType(ParticleKind kind) {
        this.kind = kind;
    }
}
