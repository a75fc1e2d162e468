/*
 * Animation listener that remembers whether the animation was cancelled, so the end work on the
 * ActionBarContextView runs only after an uncancelled animation. AudioFocusManager also uses its
 * three fields as a temporary holder for attributes, gain and a pause flag.
 */
package app.audio;

import app.animation.AnimationListener;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallback implements AnimationListener {
    public int visibility;
    public Object view;
    public boolean finished;

    @Override
    public void onAnimationEnd() {
        // A cancel between start and end sets finished, so the end step is skipped and visibility
        // is not applied.
        if (this.finished) {
            return;
        }
        ((ActionBarContextView) this.view).E = null;
        ActionBarContextView.b((ActionBarContextView) this.view, this.visibility);
    }

    @Override
    public void onAnimationCancel() {
        this.finished = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.view);
        this.finished = false;
    }
}
