/*
 * One method of a class statement: its constraint, visibility number, name, return type and an
 * untyped list of MethodArgv in the order written.
 */
import java.util.ArrayList;

public class MethodDef {
	private String constraint;
	private int visibility;
	private String methodName;
	private String returnType;
	private ArrayList methodArgv;

	public MethodDef(){
		this.methodArgv = new ArrayList();
	}

	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
	public int getVisibility() {
		return visibility;
	}
	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
	public String getMethodName() {
		return methodName;
	}
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public String getReturnType() {
		return returnType;
	}
	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}
	public ArrayList getMethodArgv() {
		return methodArgv;
	}
	public void addMethodArgv(Object obj) {
		getMethodArgv().add(obj);
	}
}
