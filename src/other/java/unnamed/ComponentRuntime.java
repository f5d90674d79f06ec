/*
 * Builds a component container from registrars and descriptors, wraps each descriptor in a
 * single-instance provider, indexes the providers by the keys they provide, groups set
 * contributors into lazy set providers, checks dependencies and can optionally create eager
 * components. The second constructor runs these steps in a fixed order under the instance lock:
 * registrar expansion, dispatcher deduplication, sorting, provider creation,
 * collectReadyComponents, buildDependentSets, then validateDependencies. The events those steps
 * return run after the lock is released. findProvider and getProvider read the maps filled by
 * these steps. The first constructor instead stores a scheduler and options in the same Object
 * fields, and onConnectivityChanged uses those to arm a connectivity timer.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.components.MissingDependencyException;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.firestore.util.AsyncQueue$TimerId;

import io.grpc.ConnectivityState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An eager component container.
 */
public final class ComponentRuntime implements ServiceLocator {

  /**
   * Holds the RegistrarProcessor in the second constructor and the options object in the first.
   * Every field is typed Object because the two constructors store different types in it, and each
   * method casts to the type it expects.
   */
  public final Object taskRunner;
  /**
   * Map from service key to provider in the second constructor; in the first it holds the
   * AsyncScheduler that onConnectivityChanged schedules on.
   */
  public final Object componentsByInterface;
  /**
   * Map from descriptor to its provider in the second constructor; in the first it holds the Task
   * returned by Tasks.call.
   */
  public Object providers;
  public final Object pendingRegistrations;
  public final Object dependencyRoot;
  /**
   * Map from set key to LazySetProvider, filled by buildDependentSets and validateDependencies and
   * read by getProvider.
   */
  public Object instanceCache;
  /**
   * Starts as a HashSet of dispatcher key names during construction; onConnectivityChanged treats
   * it as the pending timer task.
   */
  public Object activeTimer;

  /**
   * Returned by getProvider for keys that have no set provider, so callers get a provider object
   * instead of null.
   */
  public static final EmptyProvider EMPTY_PROVIDER =
      new EmptyProvider(0);

  /**
   * Stores its arguments in the shared fields and then submits an InitTask on the background
   * executor; the resulting Task is kept in providers.
   */
  public ComponentRuntime(
      AsyncScheduler taskRunner,
      Context contextHolder,
      ToStringBuilder service,
      RuntimeOptions options){

    this.componentsByInterface=taskRunner;
    this.pendingRegistrations=contextHolder;
    dependencyRoot=service;
    this.taskRunner=options;
    providers=Tasks
        .call(
            BackgroundExecutors.EXECUTOR,
            new InitTask(this,3));
  }

  @Override
  public synchronized Provider getProvider(ServiceKey key){
    // Looks only at set providers; an unknown key falls back to EMPTY_PROVIDER.
    LazySetProvider provider=(LazySetProvider)((HashMap)this.instanceCache).get(key);
    return provider!=null?(Provider)provider:EMPTY_PROVIDER;
  }

  @Override
  public ProviderWrapper findRegistration(ServiceKey key){
    // The result is never null: a missing provider becomes a wrapper around the null sentinels,
    // and an existing ProviderWrapper is returned without being wrapped again.
    Provider provider=findProvider(key);
    if(provider==null){
      return new ProviderWrapper(ProviderWrapper.NULL_PARENT,ProviderWrapper.NULL_PROVIDER);
    }
    return provider instanceof ProviderWrapper?(ProviderWrapper)provider:new ProviderWrapper(null,provider);
  }

  @Override
  public synchronized Provider findProvider(ServiceKey key){
    // A null key fails here with this message instead of reaching the map lookup.
    LoadingIndicator.requireNonNull(key,"Null interface requested.");
    return (Provider)((HashMap)this.componentsByInterface).get(key);
  }

  public void initializeEager(HashMap map,boolean flag){
    for(Map.Entry entry:(Set<Map.Entry>)map.entrySet()){
      ComponentDescriptor descriptor=(ComponentDescriptor)entry.getKey();
      Provider provider=(Provider)entry.getValue();
      int eagerness=descriptor.eagerness;
      // Eagerness 1 is always created, eagerness 2 only when flag is true, and any other value
      // stays lazy.
      if(eagerness==1||(eagerness==2&&flag)){
        provider.get();
      }
    }
    DeferredPublisher publisher=(DeferredPublisher)this.pendingRegistrations;
    Collection collection;
    // The pending collection is read and cleared under the publisher's lock, so concurrent callers
    // drain it at most once.
    synchronized(publisher) {
      if((collection=publisher.pending)!=null){
        publisher.pending=null;
      }
      else{
        collection=null;
      }
    }
    if(collection!=null){
      Iterator iterator=collection.iterator();
      // A pending event never matches the expected event type here.
      if(iterator.hasNext()){
        iterator.next().getClass();
        throw new ClassCastException();
      }
    }
  }

  /**
   * Any earlier timer is cancelled first so that no more than one is pending. A new timer is
   * scheduled only while the state is CONNECTING, and the wrapper is notified of the state on
   * every call.
   */
  public void onConnectivityChanged(GrpcChannelWrapper wrapper) {
    ConnectivityState connectivityState = wrapper.channel.getState();
    Dimension.log("GrpcCallProvider", "Current gRPC connectivity state: " + connectivityState);

    // If the timer has already been set cancel it
    if (this.activeTimer != null) {
      Dimension.log("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
      ((DelayedTask) this.activeTimer).cancel();
      this.activeTimer = null;
    }

    // If it is currently connecting then set the timer.
    if (connectivityState == ConnectivityState.CONNECTING) {
      Dimension.log("GrpcCallProvider", "Setting the connectivityAttemptTimer");
      ConnectivityTask connectivityTask = new ConnectivityTask(this, wrapper,1);
      // Task kind 1 runs after a delay of 15000 under the connectivity-attempt timer id, unless a
      // later state change cancels it first.
      this.activeTimer =
          ((AsyncScheduler) this.componentsByInterface)
              .schedule(
                  AsyncQueue$TimerId.CONNECTIVITY_ATTEMPT_TIMER,
                  15000L,
                  connectivityTask);
    }
    // Notify the network state changed.
    ConnectivityTask notifyTask = new ConnectivityTask(this, wrapper,2);
    wrapper.notifyStateChanged(connectivityState, notifyTask);
  }

  /**
   * Checks every declared dependency against the maps built by collectReadyComponents and
   * buildDependentSets, so it is called after both of them.
   */
  public void validateDependencies() {
      for (ComponentDescriptor descriptor : (Set<ComponentDescriptor>) ((HashMap) this.providers).keySet()) {
          for (DependencyEntry dependencyEntry : (Set<DependencyEntry>) descriptor.dependencies) {
              // Requirement 2 marks a set dependency. A set key that is not registered yet gets an
              // empty LazySetProvider, so getProvider returns an empty set for it rather than
              // EMPTY_PROVIDER.
              boolean isSetDependency = dependencyEntry.requirement == 2;
              ServiceKey dependency = dependencyEntry.key;
              if (isSetDependency) {
                  HashMap instanceCache = (HashMap) this.instanceCache;
                  if (!instanceCache.containsKey(dependency)) {
                      Set emptySet = (Set) Collections.EMPTY_SET;
                      LazySetProvider provider = new LazySetProvider();
                      provider.value = null;
                      provider.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
                      provider.providers.addAll(emptySet);
                      instanceCache.put(dependency, provider);
                      // The loop skips the direct-provider check only when an empty set was just
                      // created; a set key that already exists falls through to the check below.
                      continue;
                  }
              }
              HashMap componentsByInterface = (HashMap) this.componentsByInterface;
              if (!componentsByInterface.containsKey(dependency)) {
                  // Requirement 1 is mandatory and throws when no provider exists. Requirement 2
                  // is skipped. Any other value stores a wrapper around the null sentinels, so
                  // findProvider returns that wrapper instead of null.
                  int n = dependencyEntry.requirement;
                  if (n == 1) {
                      throw new MissingDependencyException("Unsatisfied dependency for component "+descriptor+": "+dependency);
                  }
                  if (n == 2) {
                      continue;
                  }
                  componentsByInterface.put(dependency, new ProviderWrapper(ProviderWrapper.NULL_PARENT, ProviderWrapper.NULL_PROVIDER));
              }
          }
      }
  }

  /**
   * Indexes the providers of type-0 descriptors under each key they provide. The first provider
   * stored for a key is kept, and each later one adds a kind-11 ComponentEvent that pairs the
   * stored entry with the new provider; the caller runs these events later.
   */
  public ArrayList collectReadyComponents(ArrayList list){
    ArrayList<ComponentEvent> events = new ArrayList<>();
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      ComponentDescriptor componentDescriptor=(ComponentDescriptor)iterator.next();
      if (componentDescriptor.componentType==0) {
        Provider provider=(Provider)((HashMap)this.providers).get(componentDescriptor);
        Iterator iterator2=componentDescriptor.providedInterfaces.iterator();
        while(iterator2.hasNext()) {
          ServiceKey container=(ServiceKey)iterator2.next();
          if(!((HashMap)this.componentsByInterface).containsKey(container)){
            ((HashMap)this.componentsByInterface).put(container, provider);
          }
          else{
            ProviderWrapper existing = (ProviderWrapper)((HashMap)this.componentsByInterface).get(container);
            events.add(new ComponentEvent(11, existing, provider));
          }
        }
      }
    }
    return events;
  }

  /**
   * Groups the providers of every descriptor whose type is not 0 by the key they provide; for
   * example, two descriptors providing key K give K mapped to {p1, p2}. A key without a set
   * provider gets a new LazySetProvider holding all of them. For a key that already has one, each
   * provider becomes a kind-12 event against it instead of being added now.
   */
  public ArrayList buildDependentSets(){
    ArrayList dependentComponents= new ArrayList();
    HashMap<ServiceKey, Set<Provider>> dependentComponentsSetsMap = new HashMap<>();
    for (Map.Entry entry:
        (Set<Map.Entry>) ((HashMap)this.providers).entrySet()) {
      ComponentDescriptor componentDescriptor=(ComponentDescriptor)entry.getKey();
      if(componentDescriptor.componentType==0){
        continue;
      }
      Provider objectProvider = (Provider)entry.getValue();
      Iterator iterator2=componentDescriptor.providedInterfaces.iterator();
      while(iterator2.hasNext()) {
        ServiceKey setKey=(ServiceKey)iterator2.next();
        if(!dependentComponentsSetsMap.containsKey(setKey)) {
          dependentComponentsSetsMap.put(setKey, new HashSet<>());
        }
        dependentComponentsSetsMap.get(setKey).add(objectProvider);
      }
    }
    Iterator iterator=dependentComponentsSetsMap.entrySet().iterator();
    while(iterator.hasNext()) {
      Map.Entry dependentComponentsSetsMapEntry=(Map.Entry)iterator.next();
      if(!((HashMap)this.instanceCache).containsKey(dependentComponentsSetsMapEntry.getKey())) {
        LazySetProvider set_provider=new LazySetProvider();
        set_provider.value=null;
        // The set is backed by a ConcurrentHashMap, so it tolerates additions from other threads.
        set_provider.providers=Collections.newSetFromMap(new ConcurrentHashMap<>());
        set_provider.providers.addAll((Set)dependentComponentsSetsMapEntry.getValue());
        ((HashMap)this.instanceCache).put((ServiceKey)dependentComponentsSetsMapEntry.getKey(), set_provider);
      }
      else{
        LazySetProvider resolverScope=(LazySetProvider)((HashMap)this.instanceCache).get(dependentComponentsSetsMapEntry.getKey());
        Iterator iterator3=((Set)dependentComponentsSetsMapEntry.getValue()).iterator();
        while(iterator3.hasNext()) {
          Provider provider_from_iterator=(Provider)iterator3.next();
          dependentComponents.add(new ComponentEvent(12, resolverScope, provider_from_iterator));
        }
      }
    }
    return dependentComponents;
  }

  public ComponentRuntime(
      ArrayList registrarSet,
      ArrayList components,
      RegistrarProcessor registrarProcessor){
    UiExecutor executor=UiExecutor.INSTANCE;
    this.providers = new HashMap();
    this.componentsByInterface = new HashMap();
    this.instanceCache = new HashMap();
    // activeTimer starts as the set of dispatcher key names seen so far, which the deduplication
    // loop below consults.
    this.activeTimer = new HashSet();
    // dependencyRoot may hold a Boolean that is read at the end of construction; null means no
    // eager pass runs.
    this.dependencyRoot = new AtomicReference();
    this.pendingRegistrations = new DeferredPublisher();
    this.taskRunner=registrarProcessor;
    ArrayList<ComponentDescriptor> tempComponents = new ArrayList<>();
    // The publisher and the runtime itself enter the list first, ahead of the given and
    // registrar-supplied components in the order the dispatcher check walks.
    tempComponents.add(
        ComponentDescriptor.of(
            this.pendingRegistrations,
            DeferredPublisher.class,new Class[]{Publisher.class,Subscriber.class}
            ));
    tempComponents.add(ComponentDescriptor.of(this,ComponentRuntime.class,new Class[0]));
    for(ComponentDescriptor componentDescriptor : (ArrayList<ComponentDescriptor>) components) {
      // Null entries in the given descriptor list are dropped.
      if(componentDescriptor==null) continue;
      tempComponents.add(componentDescriptor);
    }
    ArrayList unResolvedList = new ArrayList<>();
    for(final Object registrarObj:registrarSet){
      unResolvedList.add(registrarObj);
    }
    ArrayList resolvedComponents = new ArrayList();
    synchronized (this) {
      // A registrar that is resolved, or that throws InvalidRegistrarException, is removed from
      // the local list, so one bad registrar is skipped rather than aborting construction. A
      // registrar whose provider yields null stays in the list.
      Iterator registrar_providers=unResolvedList.iterator();
      while(registrar_providers.hasNext()) {
        Provider registrar_provider=(Provider)registrar_providers.next();
        try {
          ComponentRegistrar registrarObject = (ComponentRegistrar) registrar_provider.get();
          if(registrarObject!=null) {
            tempComponents.addAll(((RegistrarProcessor) this.taskRunner).processRegistrar(registrarObject));
            registrar_providers.remove();
          }
        }
        catch(InvalidRegistrarException e) {
          registrar_providers.remove();
        }
      }
      // Only the first component that provides a CoroutineDispatcher key is kept.
      Iterator<ComponentDescriptor> descriptors = tempComponents.iterator();
      while (descriptors.hasNext()) {
        Object[] inputs = descriptors.next().providedInterfaces.toArray();
        for (Object interface_ : inputs) {
          // Matching uses the key's string form, so any key whose text contains this class name
          // counts. A descriptor is dropped as soon as one of its keys has been seen before.
          if(interface_.toString().contains("kotlinx.coroutines.CoroutineDispatcher")) {
            if (((HashSet)this.activeTimer).contains(interface_.toString())) {
              descriptors.remove();
              break;
            }
            ((HashSet)this.activeTimer).add(interface_.toString());
          }
        }
      }
      // When providers already has entries, the sort covers old and new descriptors together,
      // although only tempComponents receive providers below.
      if(((HashMap)this.providers).isEmpty()) {
        ClassNameUtils.sortComponents(tempComponents);
      }
      else{
        ArrayList<ComponentDescriptor> finalUnOrderedComponents = new ArrayList<>(((HashMap)this.providers).keySet());
        finalUnOrderedComponents.addAll(tempComponents);
        ClassNameUtils.sortComponents(finalUnOrderedComponents);
      }
      for(ComponentDescriptor component:tempComponents){
        // Each descriptor is wrapped in a SingleInstanceProvider backed by a ProviderFactory bound
        // to this runtime and that descriptor.
        SingleInstanceProvider instance_provider=new SingleInstanceProvider(new ProviderFactory(0, this, component));
        ((HashMap)this.providers).put(component, instance_provider);
      }
      // Direct providers come first, then set providers, then validation, which reads both maps to
      // decide what is missing.
      resolvedComponents.addAll(collectReadyComponents(tempComponents));
      resolvedComponents.addAll(buildDependentSets());
      validateDependencies();
    }
    // Each collected ComponentEvent is run as a Runnable here, after the synchronized block has
    // ended.
    Iterator readyComponents=resolvedComponents.iterator();
    while(readyComponents.hasNext()) {
      ((Runnable)readyComponents.next()).run();
    }
    // The eager pass runs only if dependencyRoot holds a Boolean by this point, and that value
    // becomes the flag for eagerness-2 components.
    Boolean forceEagerInitialization=(Boolean)((AtomicReference)this.dependencyRoot).get();
    if(forceEagerInitialization!=null) {
      this.initializeEager((HashMap)this.providers, forceEagerInitialization.booleanValue());
    }
  }

}
