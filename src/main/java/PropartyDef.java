/*
 * One property of a class statement: its visibility number, constraint, name and type. A
 * property written without a type keeps a null type.
 */
public class PropartyDef {
	private int visibility;
	private String constraint;
	private String propertyName;
	private String type;

	public int getVisibility() {
		return visibility;
	}
	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
