// Stand-in for Forge's EnergyStorage: energy up to a capacity, moved at most a receive or extract limit at a time.
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage {
	private final int capacity;
	private final int maxReceive;
	private final int maxExtract;
	private int energy;

	public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
		this.capacity = capacity;
		this.maxReceive = maxReceive;
		this.maxExtract = maxExtract;
	}

	@Override
	public int receiveEnergy(int maxReceive, boolean simulate) {
		if (!canReceive())
			return 0;
		int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
		if (!simulate)
			energy += received;
		return received;
	}

	@Override
	public int extractEnergy(int maxExtract, boolean simulate) {
		if (this.maxExtract <= 0)
			return 0;
		int extracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
		if (!simulate)
			energy -= extracted;
		return extracted;
	}

	@Override
	public int getEnergyStored() {
		return energy;
	}

	@Override
	public boolean canReceive() {
		return maxReceive > 0;
	}
}
