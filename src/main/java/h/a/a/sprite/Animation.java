/*
 * Steps through the frame numbers listed in a zone's act text, one per advance call, and exposes
 * the current zero-based frame in frameCode. setPlayMode decides what happens past the last frame:
 * stop after one or n passes, hold the last frame, or loop. On stopping it rewinds to the first
 * frame and, through the listener, stops the sprite's animating.
 */
package h.a.a.sprite;

import game.engine.core.action.type.LastFrameType;
import game.engine.core.sprite.widget.listener.AnimationEndListener;
import game.engine.core.util.RandomUtils;

import java.util.Arrays;

public class Animation {
    public boolean showing;
    public int frameCode;
    public int frameIndex = -1;
    public AnimationListener listener;
    public String[] frames;

    public LastFrameType lastFrameAction;
    public int repeatCount;
    public final Zone imageType;

    /**
     * Mode is once with repeatCount 0 until setPlayMode runs. advance then takes the non-repeat
     * branch, so it also stops after one pass.
     */
    public Animation(Zone zone) {
        this.imageType = zone;
        this.showing = true;
        this.lastFrameAction = LastFrameType.once;
        this.repeatCount = 0;
        this.listener = null;
        this.frames = zone.getAct().trim().split(" ", -1);
        this.frameIndex = -1;
        advance();
    }

    /**
     * Example with act "1 2 3" and setPlayMode(times, 2): frameCode goes 0, 1, 2, then wraps to 0,
     * 1, 2 with one pass left. At the second end reset runs and the sprite stops.
     */
    public void advance() {
        this.frameIndex++;
        if (this.frameIndex >= this.frames.length) {
            int remaining = this.repeatCount;
            if (remaining > 0) {
                this.repeatCount = remaining - 1;
                if (this.repeatCount == 0) {
                    reset();
                    // The listener is cast to AnimationEndListener, so any other listener type
                    // throws ClassCastException here.
                    if (this.listener != null) {
                        ((AnimationEndListener) this.listener).sprite.setAnimating(false);
                    }
                    return;
                }
            } else if (!(this.lastFrameAction == LastFrameType.repeat)) {
                if (this.lastFrameAction == LastFrameType.last) {
                    this.frameIndex = this.frames.length - 1;
                    return;
                }
                reset();
                if (this.listener != null) {
                    ((AnimationEndListener) this.listener).sprite.setAnimating(false);
                }
                return;
            }
            this.frameIndex = 0;
        }
        this.frameCode = Integer.parseInt(this.frames[this.frameIndex]) - 1;
    }

    /**
     * frameCode already shows the first frame, and the next advance lands on index 0 again.
     */
    public void reset() {
        this.frameIndex = -1;
        this.frameCode = Integer.parseInt(this.frames[this.frameIndex + 1]) - 1;
    }

    /**
     * once sets one pass and times a positive count, and repeat and last are checked to get a null
     * times. Any other mode throws IllegalStateException.
     */
    public Animation setPlayMode(LastFrameType frameType, Integer times) {
        this.lastFrameAction = frameType;
        if (frameType == LastFrameType.once) {
            this.repeatCount = 1;
        } else if (frameType == LastFrameType.repeat) {
            d.b.b.c.a.checkArgument(times == null);
        } else if (frameType == LastFrameType.last) {
            d.b.b.c.a.checkArgument(times == null);
            this.repeatCount = 0;
        } else if (frameType == LastFrameType.times) {
            d.b.b.c.a.checkArgument(times != null);
            d.b.b.c.a.checkArgument(times.intValue() > 0);
            this.repeatCount = times.intValue();
        } else {
            throw new IllegalStateException();
        }
        return this;
    }

    /**
     * Only the index moves: the next advance goes one past it before frameCode changes. A single
     * frame gets -1 so that advance lands on frame 0.
     */
    public Animation startRandomFrame() {
        this.frameIndex = this.frames.length == 1 ? -1 : RandomUtils.between(0, this.frames.length - 1);
        return this;
    }

    /**
     * Equality and hashCode go by zone alone, not by position or mode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Animation.class != obj.getClass()) {
            return false;
        }
        return this.imageType == ((Animation) obj).imageType;
    }

    @Override
    public int hashCode() {
        return this.imageType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Animation{animatedImageType=");
        sb.append(this.imageType == null ? null : this.imageType.name());
        sb.append(", showing=");
        sb.append(this.showing);
        sb.append(", frames=");
        sb.append(Arrays.toString(this.frames));
        sb.append(", frameCode=");
        sb.append(this.frameCode);
        sb.append(", actionAnimationLastFrameType=");
        sb.append(this.lastFrameAction.name());
        sb.append(", repeatNumberOfTimes=");
        sb.append(this.repeatCount);
        sb.append('}');
        return sb.toString();
    }

    public interface AnimationListener { }
}
