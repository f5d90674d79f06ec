package unnamed;

public interface CriticalSectionRunner {

  /**
   * Takes a ValueSupplier2; how the section is guarded is left to implementations.
   */
  Object runCriticalSection(ValueSupplier2 supplier2);
}
