/*
 * Timer task that closes a socket and logs close failures as warnings instead of rethrowing them;
 * it also builds the timeout exception for that socket.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloseTask extends TimedTask {
    public final Socket socket;

    public SocketCloseTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        try {
            this.socket.close();
        } catch (Exception e) {
            SocketLog.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError error) {
            Logger logger = SocketLog.LOGGER;
            // Only the "getsockname failed" assertion is logged; any other one propagates.
            boolean isSocketNameFailure = false;
            // The assertion needs both a cause and a message containing the text, so the same
            // message with no cause is rethrown.
            if (error.getCause() != null) {
                String message = error.getMessage();
                if (message != null && StringSplitter.contains(message, "getsockname failed", false)) {
                    isSocketNameFailure = true;
                }
            }
            if (!isSocketNameFailure) {
                throw error;
            }
            logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, error);
        }
    }

    /**
     * Returns a new SocketTimeoutException with message "timeout". A non-null cause is attached to
     * it, while a null cause leaves the cause unset.
     */
    public final IOException wrapTimeout(IOException cause) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            timeoutException.initCause(cause);
        }
        return timeoutException;
    }
}
