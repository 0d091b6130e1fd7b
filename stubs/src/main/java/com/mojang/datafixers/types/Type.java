// Stand-in for DataFixerUpper's Type, which building a block entity type takes (the mod passes none).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
