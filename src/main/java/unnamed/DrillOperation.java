package unnamed;

public class DrillOperation {
}
