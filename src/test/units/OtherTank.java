/**
 * Same behavior as MyTank, loaded under a second class name for the enemy tank.
 */
public class OtherTank extends MyTank {
	// empty
}
