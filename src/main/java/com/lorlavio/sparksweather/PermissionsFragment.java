package com.lorlavio.sparksweather;

/**
 * Interface for fragments that require explicit permissions.
 */
public interface PermissionsFragment {
    /** @return An array of the permissions the fragment requires. */
    String[] requiredPermissions();
}
