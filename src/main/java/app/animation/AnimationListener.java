package app.animation;

/**
 * Told when an animation starts, ends or is cancelled.
 */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
