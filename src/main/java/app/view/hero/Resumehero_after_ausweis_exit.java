package app.view.hero;

/**
 * Marks that the hero resumes after leaving through the ausweis exit; GameView only keeps it.
 */
public class Resumehero_after_ausweis_exit {
}
