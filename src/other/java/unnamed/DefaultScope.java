/*
 * Combines ScopeBase and ScopeExtras and exposes the shared ChannelConfig instance as Default.
 */
package unnamed;

public interface DefaultScope extends ScopeBase, ScopeExtras {
  ChannelConfig Default = ChannelConfig.instance;
}
