/*
 * Abstract supplier of a SelectorResult, with a shared constant AttributeKey for a config
 * selector.
 */
package unnamed;

public abstract class ConfigSelector {
   public static final AttributeKey CONFIG_SELECTOR_KEY = new AttributeKey("internal:io.grpc.config-selector");

   public abstract SelectorResult getSelector();
}
