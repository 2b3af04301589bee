/*
 * Tracks live network-service registrations in a static map from registration key to listener, so
 * a registration can later be undone by key alone, and builds a small JSON description of the
 * device. The map is read and written without synchronization.
 */
package app.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.os.Build;

import java.util.HashMap;

import sdk.SdkSettings;
import validation.Validators;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NsdHelper {

  public static final HashMap<String, NsdManager.RegistrationListener> registeredListeners =
      new HashMap<>();

  /**
   * Produces an object with "device" and "model" keys; a JSONException is swallowed, so a string
   * is always returned.
   */
  public static String deviceInfo() {
    JSONObject json = new JSONObject();
    try {
      json.put("device", Build.DEVICE);
      json.put("model", Build.MODEL);
    } catch (JSONException ignored) {
    }
    return json.toString();
  }

  public static void unregister(String registrationKey) {
    NsdManager.RegistrationListener listener = registeredListeners.get(registrationKey);

    if (listener != null) {
      // SDK initialization is checked only when a listener exists, so unknown keys return quietly.
      Validators.sdkInitialized();

      NsdManager nsdManager = (NsdManager) SdkSettings.getApplicationContext().getSystemService(Context.NSD_SERVICE);
      // NsdManager throws IllegalArgumentException for a listener it does not hold; ignoring it
      // still lets the stale map entry be removed.
      try {
        nsdManager.unregisterService(listener);
      } catch (IllegalArgumentException ignored) {
      }

      registeredListeners.remove(registrationKey);
    }
  }
}
