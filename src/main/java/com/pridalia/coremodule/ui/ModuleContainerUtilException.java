/*
 * Unchecked exception with no members, caught in ModuleContainerUtil.getModuleContainer.
 */
package com.pridalia.coremodule.ui;

public class ModuleContainerUtilException extends RuntimeException {
}
