/*
 * Lookup interface whose Class-based methods wrap the type in a ServiceKey and delegate to the
 * key-based ones. Implementors supply providers, set providers and registrations.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
   default Object getService(Class type) {
      return getService(ServiceKey.of(type));
   }

   default Set getAllServices(ServiceKey key) {
      return (Set)getSetProvider(key).get();
   }

   default Provider getProvider(Class type) {
      return getProvider(ServiceKey.of(type));
   }

   default Object getService(ServiceKey key) {
      Provider provider = getProvider(key);
      // A missing provider yields null rather than an exception.
      if (provider == null) {
         return null;
      }
      return provider.get();
   }

   default ServiceRegistration getRegistration(Class type) {
      return getRegistration(ServiceKey.of(type));
   }

   Provider getSetProvider(ServiceKey key);

   ServiceRegistration getRegistration(ServiceKey key);

   Provider getProvider(ServiceKey key);
}
