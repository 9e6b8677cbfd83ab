/*
 * An ItemStaff variant that sets maxSize to 49 and maxEnergy to 1000000.
 */
package unnamed;

public class StaffOfCreation extends ItemStaff {

	public StaffOfCreation() {
		super("staff_of_creation_overpowered");

		maxSize = 49;
		maxEnergy = 1000000;
	}
}
