package com.lorlavio.sparksweather.drawer;

/**
 * The drawer uses this to report selections to its listener.
 */
public interface NavDrawerCallback {
    /**
     * This method will be triggered when a navigation item is selected
     * (regardless of type).
     * 
     * @param index The item index in the navigation list
     * @param item The NavItem selected
     */
    public void onNavigationDrawerItemSelected(int index, NavItem item);
}
