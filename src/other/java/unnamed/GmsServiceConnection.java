/*
 * Manages one binding to an Android service identified by a ConnectionKey and relays the binder
 * callbacks to every ServiceConnection stored in its map. bindService builds the intent, binds
 * through the ClientManager's tracker and posts a timeout message. onServiceConnected and
 * onServiceDisconnected cancel that message under the manager's lock, record the binder and
 * component name, notify the registered connections and update state. A bind attempt moves state
 * from 2 to 3; a connect sets it to 1, and a failed bind or a disconnect sets it back to 2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class GmsServiceConnection implements ServiceConnection {
   /**
    * Only the values of this map are used here; each one is notified from the connect and
    * disconnect callbacks.
    */
   public final HashMap connections;
   public ComponentName componentName;
   public final ConnectionKey request;
   public final ClientManager connectionTask;
   public boolean isBound;
   public IBinder binder;
   // 1 = connected, 2 = disconnected, 3 = binding
   public int state;

   public GmsServiceConnection(ClientManager clientManager, ConnectionKey connectionKey) {
      Objects.requireNonNull(clientManager);
      this.connectionTask = clientManager;
      this.request = connectionKey;
      this.connections = new HashMap<>();
      // Starts disconnected, so state is 2 until bindService runs.
      this.state = 2;
   }

   public final ConnectionResult bindService(String tag, Executor executor) {
      Intent intent;
      // If the intent cannot be built, the method returns before changing state or the StrictMode
      // policy.
      try {
         intent = ServiceIntents.buildIntent(this.connectionTask.context, this.request);
      } catch (zzaf e) {
         return e.a;
      }

      this.state = 3;
      // The current VM policy is saved so the finally block can restore it whatever the bind
      // outcome.
      StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
      // On API 31 and later, unsafe intent launches are permitted only while the bind call runs.
      if (Build.VERSION.SDK_INT >= 31) {
         StrictMode.setVmPolicy(
                 VmPolicyCompat.permitUnsafeIntentLaunch(new StrictMode.VmPolicy.Builder(oldPolicy)).build());
      }

      try {
         ClientManager manager = this.connectionTask;
         ServiceBinder connectionTracker = manager.connectionTracker;
         Context applicationContext = manager.context;
         ConnectionKey request = this.request;
         // isBound records whether the tracker accepted the bind.
         if (this.isBound = connectionTracker.bindService(applicationContext, tag, intent, this, 4225, executor)) {
            // On success, a message with what 1 carrying the request is posted after
            // bindTimeoutMillis. Both callbacks remove messages with the same what and object, so
            // it only fires if neither callback arrives first.
            Message msg = manager.handler.obtainMessage(1, request);
            manager.handler.sendMessageDelayed(msg, manager.bindTimeoutMillis);
            return ConnectionResult.RESULT_SUCCESS;
         }

         // On a refused bind, state returns to disconnected and any partial binding is released.
         // An IllegalArgumentException from unbinding is ignored, and result code 16 is returned.
         this.state = 2;

         try {
            manager.connectionTracker.unbindService(manager.context, this);
         } catch (IllegalArgumentException ignored) {
         }

         return new ConnectionResult(16, null, null);
      } finally {
         StrictMode.setVmPolicy(oldPolicy);
      }
   }

   @Override
   public final void onBindingDied(ComponentName name) {
      // A dead binding is handled exactly like a disconnect.
      this.onServiceDisconnected(name);
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      ClientManager manager = this.connectionTask;
      synchronized (manager.lock) {
         // Removing the pending timeout message first keeps it from firing after the service has
         // already answered.
         manager.handler.removeMessages(1, this.request);
         this.binder = service;
         this.componentName = name;
         for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
            connection.onServiceConnected(name, service);
         }
         // State becomes connected only after every registered connection has been notified.
         this.state = 1;
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      ClientManager manager = this.connectionTask;
      synchronized (manager.lock) {
         manager.handler.removeMessages(1, this.request);
         // The binder is dropped, but the component name is still recorded.
         this.binder = null;
         this.componentName = name;
         for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
            connection.onServiceDisconnected(name);
         }
         this.state = 2;
      }
   }
}
