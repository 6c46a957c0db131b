/*
 * Holds the package's custom permission names as string constants, so code can refer to them by
 * name.
 */
package ahmad.appiques.mtdm;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ahmad.appiques.mtdm.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "ahmad.appiques.mtdm.permission.MAPS_RECEIVE";
    }
}
