/*
 * Unchecked exception type adding nothing to RuntimeException.
 */
package com.pridalia.coremodule.ui;

public class ModuleContainerException extends RuntimeException {
}
