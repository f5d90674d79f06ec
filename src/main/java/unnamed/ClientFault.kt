package unnamed

/**
 * Marks an exception caused by the client's input (ClientException and its subclasses).
 */
interface ClientFault
