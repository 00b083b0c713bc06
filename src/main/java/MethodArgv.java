/*
 * One argument of a method: its name and type.
 */
public class MethodArgv {
	private String argvName;
	private String type;

	public String getArgvName() {
		return argvName;
	}
	public void setArgvName(String argvName) {
		this.argvName = argvName;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
