/*
 * Holds one class statement as read from the parse tree: the stereotype, constraint and name
 * strings, plus untyped lists of property and method entries that IntroduceVisitor fills and
 * ULCodeGeneratorJava reads.
 */
import java.util.ArrayList;

public class ClassDef {
	private String stereoType;
	private String constraint;
	private String className;
	private ArrayList propartyDef;
	private ArrayList methodDef;
	
	/**
	 * Both lists start empty so the add methods work at once, while the three strings stay null
	 * until set.
	 */
	public ClassDef(){
		this.propartyDef = new ArrayList();
		this.methodDef = new ArrayList();
	}
	
	/**
	 * @return stereoType
	 */
	public String getStereoType() {
		return stereoType;
	}
	/**
	 * @param stereoType 設定する stereoType
	 */
	public void setStereoType(String stereoType) {
		this.stereoType = stereoType;
	}
	
	/**
	 * @return className
	 */
	public String getClassName() {
		return className;
	}
	/**
	 * @param className 設定する className
	 */
	public void setClassName(String className) {
		this.className = className;
	}
	/**
	 * @return propartyDef
	 */
	public ArrayList getPropartyDef() {
		return propartyDef;
	}
	/**
	 * @param propartyDef 設定する propartyDef
	 */
	public void setPropartyDef(ArrayList propartyDef) {
		// Keeps the given list object itself, so later addPropartyDef calls append to the caller's
		// list.
		this.propartyDef = propartyDef;
	}
	/**
	 * @return methodDef
	 */
	public ArrayList getMethodDef() {
		return methodDef;
	}
	/**
	 * @param methodDef 設定する methodDef
	 */
	public void setMethodDef(ArrayList methodDef) {
		this.methodDef = methodDef;
	}
	
	public void addPropartyDef(Object obj) {
		getPropartyDef().add(obj);
	}
	
	public void addMethodDef(Object obj) {
		getMethodDef().add(obj);
	}

	/**
	 * @return constraint
	 */
	public String getConstraint() {
		return constraint;
	}

	/**
	 * @param constraint 設定する constraint
	 */
	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
}
