package com.lorlavio.sparksweather;

/**
 * Interface for fragments where the back button press can be intercepted.
 */
public interface BackPressFragment {
    /**
     * Handle a back button event.
     * @return True if the current fragment handled the event, false otherwise.
     */
    public boolean handleBackPress();
}
