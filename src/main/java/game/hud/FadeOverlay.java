/*
 * Fades the screen through a full-screen black rectangle whose alpha changes on each draw call. A
 * fade-out raises alpha by fadeOutStep until it is opaque, then notifies the listener. A fade-in
 * lowers alpha by fadeInStep until it is clear, then re-enables input on the scene held by
 * finishCallback. The owner must call draw once per frame; the setters start or stop a fade, and
 * finish jumps a running fade to its end.
 */
package game.hud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.view.GameView;
import app.game.core.scene.fade.SceneFadeCallback;

public class FadeOverlay {
    public final GameView game;
    public final Paint paint;
    public int alpha;
    public boolean fadingIn;
    public boolean fadingOut;
    public int fadeInStep;
    public int fadeOutStep;
    /**
     * When true, both setters overwrite alpha, so draw and finish set the final value only after
     * calling them.
     */
    public boolean autoReset;
    public FadeListener listener;
    public FadeCallback finishCallback;

    public FadeOverlay(GameView game){
        this.game = game;
        this.fadeInStep= 100;
        this.fadeOutStep=70;
        this.autoReset=true;
        this.alpha=0;
        this.fadingIn=false;
        fadingOut=false;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
    }

    public void draw(Canvas canvas){
        if (fadingIn || fadingOut){
            // Fade-out is checked first, so if both flags are set the fade-in waits until the
            // fade-out ends.
            if (fadingOut){
                alpha = alpha + fadeOutStep;
                // With the default fadeOutStep of 70, alpha goes 70, 140, 210, then 280, so the
                // fourth frame ends the fade.
                if (alpha >=255){
                    setFadingOut(false);
                    //Ervoor zorgen dat hij helemaal zwart is:
                    alpha=255;
                    if (listener != null ){
                        canvas.drawColor(Color.BLACK);
                        listener.onFadeComplete();
                    }
                }
            } else if (fadingIn) {
                alpha = alpha - fadeInStep;
                // With the default fadeInStep of 100, alpha goes from 255 to 155, 55, then -45, so
                // the third frame ends the fade.
                if (alpha <= 0){
                    setFadingIn(false);
                    //Ervoor zorgen dat hij helemaal weg is:
                    alpha=0;
                    // finishCallback must be a SceneFadeCallback; the cast throws
                    // ClassCastException for any other implementation.
                    if (finishCallback != null){
                        ((SceneFadeCallback)finishCallback).scene.input.enable();
                    }
                }
            }
        }
        // At alpha 0 nothing is drawn, so an idle overlay leaves the frame untouched.
        if (alpha>0) {
            paint.setAlpha(alpha);
            canvas.drawRect(0, 0, game.getScreenRatios().width, game.getScreenRatios().height, paint);
        }
    }

    // With autoReset the overlay restarts fully opaque
    public void setFadingIn(boolean fadingIn) {
        this.fadingIn = fadingIn;
        if (autoReset){
            alpha=255;
        }
    }
    /**
     * Under autoReset this zeroes alpha whether the fade starts or stops, so a fade-out begins
     * from clear.
     */
    public void setFadingOut(boolean fadingOut) {
        this.fadingOut = fadingOut;
        if (autoReset){
            alpha=0;
        }
    }

    /** Stops any fade and clears the overlay. */
    public void reset() {
        fadingIn = false;
        fadingOut = false;
        alpha = 0;
    }

    public boolean isRunning() {
        return fadingIn || fadingOut;
    }

    /** Ends a running fade at once, as its last frame would: black and the listener, or clear. */
    public void finish() {
        if (fadingOut) {
            setFadingOut(false);
            // Puts back the opacity that setFadingOut just cleared under autoReset; unlike draw,
            // no solid black colour is painted here.
            alpha = 255;
            if (listener != null) {
                listener.onFadeComplete();
            }
        } else if (fadingIn) {
            setFadingIn(false);
            alpha = 0;
            if (finishCallback != null) {
                ((SceneFadeCallback) finishCallback).scene.input.enable();
            }
        }
    }

    public interface FadeListener {
        void onFadeComplete();
    }

    /**
     * Declares no methods; draw and finish use it only by casting it to SceneFadeCallback.
     */
    public interface FadeCallback {
    }
}
