package com.melnotro.common.snackbar;

/**
 * The different types of snackbars that can be used.
 */
public enum SnackbarType {
    /**
     * CustomSnackbar compares ordinals, with null as -1, to detect a changed type.
     */
    INFO,
    SUCCESS,
    ERROR
}
