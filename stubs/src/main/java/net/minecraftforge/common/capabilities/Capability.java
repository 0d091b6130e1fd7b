// Stand-in for Forge's Capability: a token, compared by identity, for a kind of handler a block entity may offer.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
