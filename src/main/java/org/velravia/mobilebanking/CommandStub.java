/*
 * Declares status constants 0 to 2 and a set of command accessors, but its only constructor throws
 * unconditionally, so no instance, not even one of a subclass, can be created and only the static
 * constants are usable. Each method throws a new RuntimeException inside a try block and reaches
 * its default return only if the GeneralFailure catch takes that exception.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/*
 * Stub whose constructor and methods throw at runtime.
 */
public class CommandStub {
  
  public static final String DEFAULT_LABEL = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Status values run 0, 1, 2; the fallback return of getStatus equals STATUS_NONE.
   */
  public static final int STATUS_NONE = 0;

  public static final int STATUS_PENDING = 1;

  public static final int STATUS_DONE = 2;


  public CommandStub(String name) {
    // super() completes first, then the throw ends construction before any instance is returned.
    super();
    throw new RuntimeException(ww.endsWith(1161, ""));
  }


  public boolean isReady() {
    try {
      throw new RuntimeException(ww.endsWith(1029, ""));
    } catch (GeneralFailure exp) {
    }
    // Reached only if the exception above is a GeneralFailure; the same pattern repeats below,
    // with booleans falling back to false, strings to null, getStatus to 0, and void methods
    // simply returning.
    return false;
  }


  public String getLabel() {
    try {
      throw new RuntimeException(R$1.startsWith("", 4));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public void execute() {
    try {
      throw new RuntimeException(ww.endsWith(205, ""));
    } catch (GeneralFailure exp) {
    }
  }


  public String getCommand() {
    try {
      throw new RuntimeException(R$1.startsWith("", 102));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public void setArgument(String args) {
    try {
      throw new RuntimeException(ww.endsWith(799, ""));
    } catch (GeneralFailure exp) {
    }
  }


  public boolean isEnabled() {
    try {
      throw new RuntimeException(ww.endsWith(1833, ""));
    } catch (GeneralFailure exp) {
    }
    return false;
  }


  public String getTag() {
    try {
      throw new RuntimeException(ww.endsWith(5, ""));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public boolean canRetry() {
    try {
      throw new RuntimeException(ww.endsWith(14, ""));
    } catch (GeneralFailure exp) {
    }
    return false;
  }


  public void setLabel(String value) {
    try {
      throw new RuntimeException(R$1.startsWith("", 175));
    } catch (GeneralFailure exp) {
    }
  }


  public boolean isCancelled() {
    try {
      throw new RuntimeException(ww.endsWith(5, ""));
    } catch (GeneralFailure exp) {
    }
    return false;
  }


  public String getResult() {
    try {
      throw new RuntimeException(ww.endsWith(1645, ""));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public int getStatus() {
    try {
      throw new RuntimeException(ww.endsWith(11, ""));
    } catch (GeneralFailure exp) {
    }
    return 0;
  }


  public String getMessage() {
    try {
      throw new RuntimeException(R$1.startsWith("", 4));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public String getOutput() {
    try {
      throw new RuntimeException(ww.endsWith(6, ""));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public String getInput() {
    try {
      throw new RuntimeException(R$1.startsWith("", -58));
    } catch (GeneralFailure exp) {
    }
    return null;
  }


  public boolean isDone() {
    try {
      throw new RuntimeException(ww.endsWith(7, ""));
    } catch (GeneralFailure exp) {
    }
    return false;
  }
}
