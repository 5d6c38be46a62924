/*
 * Holds the app's custom permission names as string constants for code that checks them.
 */
package de.teldetix.detouro;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "de.teldetix.detouro.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE = "dde.hmm.detouro.permission.MAPS_RECEIVE";
  }
}
