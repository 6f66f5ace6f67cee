/*
 * Callback with two outcomes that take no arguments, proceed and cancel.
 */
package permission;

public interface PermissionCallback {
    void proceed();

    void cancel();
}
