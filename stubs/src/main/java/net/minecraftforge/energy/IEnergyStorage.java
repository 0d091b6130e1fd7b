// Stand-in for Forge's IEnergyStorage: energy received and extracted, for real or only to see how much would move.
package net.minecraftforge.energy;

public interface IEnergyStorage {
	int receiveEnergy(int maxReceive, boolean simulate);

	int extractEnergy(int maxExtract, boolean simulate);

	int getEnergyStored();

	boolean canReceive();
}
