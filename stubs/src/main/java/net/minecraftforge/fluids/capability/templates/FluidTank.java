// Stand-in for Forge's FluidTank: one tank of one fluid at a time, up to its capacity.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
	private final int capacity;
	private FluidStack fluid = FluidStack.EMPTY;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	/** One tank, so every index answers its fluid. */
	@Override
	public FluidStack getFluidInTank(int tank) {
		return fluid;
	}

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		if (resource.isEmpty() || !fluid.isEmpty() && fluid.getFluid() != resource.getFluid())
			return 0;
		int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
		if (action == FluidAction.EXECUTE)
			fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
		return filled;
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(maxDrain, fluid.getAmount());
		FluidStack stack = new FluidStack(fluid.getFluid(), drained);
		if (action == FluidAction.EXECUTE)
			fluid = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
		return stack;
	}
}
