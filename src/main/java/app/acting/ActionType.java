/*
 * Each constant carries one flag fixed at declaration, and isAutoNextAction exposes it so that
 * steps which chain can be told from steps which hold.
 */
package app.acting;

/**
 * The action words of the script language. An auto-next action lets advance() go straight on to
 * the next action; any other one holds the act until something calls advance() again (the end of
 * a walk or an animation, a balloon tap, a proceed from another creature or a fade callback).
 */
public enum ActionType {
    /**
     * The holding steps are animate, dest, proceedwait, alphawait, pause, idle, load, wait, WAIT,
     * callwait, go and text; all others are auto-next.
     */
    xy(true), x(true), animate(false), dest(false), direction(true), dir(true), done(true), undone(true),
    state(true), unstate(true), unmove(true), movement(true), move(true), proceed(true), proceedwait(false),
    resize(true), alpha(true), alphawait(false), pause(false), idle(false), alive(true), kill(true), item(true),
    load(false), adjust(true), system(true), creature(true), sound(true), ambiance(true), announcement(true),
    /**
     * wait and WAIT are separate constants, and both hold the act.
     */
    wait(false), WAIT(false), hide(true), show(true), call(true), callwait(false), method(true),
    mergebackground(true), purge(true), magic(true), mark(true), go(false), text(false), debug(true);

    private final boolean autoNext;

    ActionType(boolean autoNext) {
        this.autoNext = autoNext;
    }

    public boolean isAutoNextAction() {
        return autoNext;
    }
}
