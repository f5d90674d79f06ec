package unnamed;

public interface CriticalSectionRunner {

  /**
   * Takes a ValueSupplier; how the section is guarded is left to implementations.
   */
  Object runCriticalSection(ValueSupplier supplier2);
}
