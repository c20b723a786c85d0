package app.ads.render;

/** An action a scheduler runs. */
public interface ScheduledAction {
    void perform();
}
