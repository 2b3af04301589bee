/*
 * Registration callback bound to one key in NsdHelper's map: if registration fails, or the system
 * registers the service under a different name than requested, such as after a conflict rename, it
 * unregisters and drops that key's entry. Unregistration callbacks do nothing.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {

  public final String serviceName;
  public final String registrationKey;

  public ServiceRegistrationListener(String serviceName, String registrationKey) {
    this.serviceName = serviceName;
    this.registrationKey = registrationKey;
  }

  @Override public final void onServiceRegistered(NsdServiceInfo serviceInfo) {
    // Compares the granted name with the requested one, for example "printer" versus "printer
    // (2)".
    if (!serviceName.equals(serviceInfo.getServiceName())) {
      NsdHelper.unregister(registrationKey);
    }
  }

  @Override public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    NsdHelper.unregister(registrationKey);
  }

  @Override public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
  }

  @Override public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
  }
}
