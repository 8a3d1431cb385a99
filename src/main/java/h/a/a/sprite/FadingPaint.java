/*
 * Pulses its alpha between 255 and 100 in steps of 13, one step per fade call, with fadingIn true
 * while alpha falls. It takes 12 calls down (255 - 13 * 12 = 99, clamped to 100) and 12 calls back
 * up to 255.
 */
package h.a.a.sprite;

import android.graphics.Paint;

public class FadingPaint
        extends Paint {
    public int alpha;
    public boolean fadingIn;

    public FadingPaint() {
        this.alpha = 255;
        this.fadingIn = true;
    }

    public void fade() {
        if (this.fadingIn) {
            this.alpha = this.alpha - 13;
            if (this.alpha <= 100) {
                this.alpha = 100;
                this.fadingIn = false;
            }
        } else {
            this.alpha = this.alpha + 13;
            if (this.alpha >= 255) {
                this.alpha = 255;
                this.fadingIn = true;
            }
        }
        setAlpha(this.alpha);
    }
}
