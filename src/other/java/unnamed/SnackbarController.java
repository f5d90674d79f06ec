/*
 * Posts snackbar messages to one shared snackbarEvents holder, created with an initial value of
 * null. Resource-id variants build a ResourceSnackbarMessage and text variants a
 * TextSnackbarMessage, each tagged SUCCESS or ERROR and handed to snackbarEvents through j.
 */
package unnamed;

import com.calnelin.app.common.snackbar.SnackbarType;
import com.calnelin.app.core.SilentAbortException;
import com.calnelin.app.core.UserFriendlyNetworkException;

public final class SnackbarController {
    public static final kotlinx.coroutines.flow.j snackbarEvents = ModifierUtils.stateFlowOf(null);

    public static void showSuccessResource(int i) {
        ResourceSnackbarMessage message = new ResourceSnackbarMessage(i, SnackbarType.SUCCESS);
        kotlinx.coroutines.flow.j jVar = snackbarEvents;
        jVar.getClass();
        jVar.j(null, message);
    }

    public static void showErrorResource(int i) {
        ResourceSnackbarMessage message = new ResourceSnackbarMessage(i, SnackbarType.ERROR);
        kotlinx.coroutines.flow.j jVar = snackbarEvents;
        jVar.getClass();
        jVar.j(null, message);
    }

    public static void showGenericError(Exception exc) {
        showError(exc, "An error occurred");
    }

    /**
     * SilentAbortException posts nothing; UserFriendlyNetworkException posts its statusCode as the
     * resource id of an error message; any other exception posts its message text, or str when
     * that message is null. For example, showError(new RuntimeException(), "Upload failed") posts
     * the text Upload failed as ERROR, while an empty message is not null and is posted as it is.
     */
    public static void showError(Exception exc, String str) {
        if (exc instanceof SilentAbortException) {
            return;
        }
        if (exc instanceof UserFriendlyNetworkException) {
            ResourceSnackbarMessage resourceMessage = new ResourceSnackbarMessage(((UserFriendlyNetworkException) exc).statusCode, SnackbarType.ERROR);
            kotlinx.coroutines.flow.j jVar = snackbarEvents;
            jVar.getClass();
            jVar.j(null, resourceMessage);
            return;
        }
        String message = exc.getMessage();
        TextSnackbarMessage textMessage = new TextSnackbarMessage(message != null ? message : str, SnackbarType.ERROR);
        kotlinx.coroutines.flow.j jVar2 = snackbarEvents;
        jVar2.getClass();
        jVar2.j(null, textMessage);
    }

    public static void showSuccessMessage(String str) {
        // Null text, or text that StringSplitter.isBlank reports as blank, is dropped without
        // posting.
        if (str == null || StringSplitter.isBlank(str)) {
            return;
        }
        TextSnackbarMessage message = new TextSnackbarMessage(str, SnackbarType.SUCCESS);
        kotlinx.coroutines.flow.j jVar = snackbarEvents;
        jVar.getClass();
        jVar.j(null, message);
    }

    public static void showErrorMessage(String str) {
        // Same null and blank filtering as showSuccessMessage, but the message is tagged ERROR.
        if (str == null || StringSplitter.isBlank(str)) {
            return;
        }
        TextSnackbarMessage message = new TextSnackbarMessage(str, SnackbarType.ERROR);
        kotlinx.coroutines.flow.j jVar = snackbarEvents;
        jVar.getClass();
        jVar.j(null, message);
    }
}
