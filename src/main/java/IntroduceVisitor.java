/*
 * Walks the parse tree from the program node and turns it into plain data: each class statement
 * becomes a ClassDef in clsArray, and each link found becomes a LinkDef in lnkArray. Child nodes
 * are picked by their numeric id, and the class-statement visit reads its children directly
 * through the private helpers, while most other visit methods just pass data through. Both lists
 * only grow during a walk and are read afterwards through the getters; nothing clears them, so
 * results from every tree visited by one instance pile up together.
 */
import java.util.ArrayList;

/**
 * An Visitor
 */
public class IntroduceVisitor implements ULanguageVisitor, ULanguageTreeConstants, ULPConstants {
	private ArrayList clsArray;
	private ArrayList lnkArray;
	
	public IntroduceVisitor(){
		this.clsArray = new ArrayList();
		this.lnkArray = new ArrayList();
	}
	
	/**
	 * Fallback for a plain SimpleNode: it prints a message and returns data unchanged.
	 */
	public Object visit(SimpleNode node, Object data) {
		System.out.println("Error:Illegal node accecced!");
		return data;
	}
	public Object visit(ASTProgram node, Object data) { 
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTStatement node, Object data) {
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTStereoTypeName node, Object data) {
		return data;
	}
	
	public Object visit(ASTStereoType node, Object data) {
		// Errorタイプ異常の処理未
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTConstraintValue node, Object data) {
		// Errorタイプ異常の処理未
		return data;
	}
	
	public Object visit(ASTConstraint node, Object data) { 
		// Errorタイプ異常の処理未
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTVisibility node, Object data) { 
		return data;
	}

	/**
	 * Builds one ClassDef from the direct children. A child with id 9 supplies the stereotype,
	 * constraint, name and any inline links, id 13 adds a property, id 17 adds a method, and other
	 * ids are ignored. Example: children with ids 9, 13, 13, 17 give a ClassDef with two
	 * properties and one method.
	 */
	public Object visit(ASTClassStmt node, Object data) { 
		ClassDef cd = new ClassDef();
		int n = node.jjtGetNumChildren();
		SimpleNode s = null;
		
		for (int i = 0; i < n; i++) {
			s = (SimpleNode)node.jjtGetChild(i);
			int id = s.id;
			switch(id) {
				case JJTCLASSNAMEDEF:
					cd.setStereoType(getStereoTypeName(s));
					cd.setConstraint(getConstraintValue(s));
					cd.setClassName(getClassName(s));
					// Links written inside the class header land in the same lnkArray as separate
					// link statements.
					addLnkArray(s);
				break;
				case JJTPROPERTYDEF:
					cd.addPropartyDef(getPropartyDef(s));
				break;
				case JJTMETHODDEF:
					cd.addMethodDef(getMethodDef(s));
				break;
			}
		}
		// Added before descending, so the children's own visits come after this class is recorded.
		this.clsArray.add(cd);
		
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTClassName node, Object data) { 
		return data;
	}

	public Object visit(ASTClassNameDef node, Object data) { 
		node.childrenAccept(this, data);
		return data;
	}
	
	public Object visit(ASTVName node, Object data) { 
		return data;
	}

	public Object visit(ASTVType node, Object data) { 
		return data;
	}

	public Object visit(ASTPropertyName node, Object data) { 
		return data;
	}

	public Object visit(ASTPropertyDef node, Object data) {
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTMethodArgv node, Object data) { 
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTMethodReturnType node, Object data) { 
		return data;
	}
	
	public Object visit(ASTMethodName node, Object data) { 
		return data;
	}

	public Object visit(ASTMethodDef node, Object data) { 
		node.childrenAccept(this, data);
		return data;
	}
	
	public Object visit(ASTArrowHead node, Object data) { 
		return data;
	}

	public Object visit(ASTLine node, Object data) { 
		return data;
	}
	
	/**
	 * The link is recorded from this node's children first; the child visits that follow only pass
	 * data through and add nothing to either list.
	 */
	public Object visit(ASTLinkStmt node, Object data) {
		addLnkArray(node);
		node.childrenAccept(this, data);
		return data;
	}

	public Object visit(ASTLinkSymbol node, Object data) {
		node.childrenAccept(this, data);
		return data;
	}
	
	public ArrayList getClsArray() {
		return this.clsArray;
	}

	public ArrayList getLnkArray() {
		return this.lnkArray;
	}

	/**
	 * Returns the text of the first child of the first id-3 child, or an empty string if there is
	 * none; an id-3 node with no children would make jjtGetChild fail.
	 */
	private String getStereoTypeName(SimpleNode node) {
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		SimpleNode stereoTypeName = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			if (id == JJTSTEREOTYPE) {
				stereoTypeName = (SimpleNode)sn.jjtGetChild(0);
				return stereoTypeName.getText();
			}
		}
		return "";
	}
	
	/**
	 * Same pattern for id 5. The class header, property and method nodes are each passed here
	 * whole, so their id-5 child is found.
	 */
	private String getConstraintValue(SimpleNode node) {
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		SimpleNode constraintValue = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			if (id == JJTCONSTRAINT) {
				constraintValue = (SimpleNode)sn.jjtGetChild(0);
				return constraintValue.getText();
			}
		}
		return "";
	}
	
	/**
	 * Unlike the two helpers above, this returns the id-8 child's own text, not that of its first
	 * child.
	 */
	private String getClassName(SimpleNode node) {
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			if (id == JJTCLASSNAME) {
				return sn.getText();
			}
		}
		return "";
	}
	
	/**
	 * Maps the symbols + - # ~ to 0, 1, 2, 3; any other text falls back to 0, the same as +. A
	 * null argument throws NullPointerException. The generator turns these numbers back into words
	 * by indexing ulpConstantsName.
	 */
	private int toIntVisibility(String v) {
		// ULPConstantsの整数とあわせる
		int ret = 0;
		if (v.equalsIgnoreCase("+")) ret = 0;
		if (v.equalsIgnoreCase("-")) ret = 1;
		if (v.equalsIgnoreCase("#")) ret = 2;
		if (v.equalsIgnoreCase("~")) ret = 3;
		return ret;
	}
	
	/**
	 * Child ids map as 6 visibility, 5 constraint, 12 name, 11 type; a repeated id overwrites the
	 * earlier value, and with no id-11 child setType is never called.
	 */
	private PropartyDef getPropartyDef(SimpleNode node) {
		PropartyDef propDef = new PropartyDef();
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			switch (id) {
				case JJTVISIBILITY:
					propDef.setVisibility(toIntVisibility(sn.getText()));
				break;
				case JJTCONSTRAINT:
					propDef.setConstraint(getConstraintValue(node));
				break;
				case JJTPROPERTYNAME:
					propDef.setPropertyName(sn.getText());
				break;
				case JJTVTYPE:
					propDef.setType(sn.getText());
				break;
			}
		}
	
		return propDef;
	}
	
	/**
	 * Reads the argument name (id 10) and type (id 11) from one argument node; a later duplicate
	 * overwrites an earlier one.
	 */
	private MethodArgv getMethodArgv(SimpleNode node) {
		MethodArgv ma = new MethodArgv();
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			switch (id) {
				case JJTVNAME:
					ma.setArgvName(sn.getText());
				break;
				case JJTVTYPE:
					ma.setType(sn.getText());
				break;
			}
		}
	
		return ma;
	}

	/**
	 * Child ids map as 5 constraint, 6 visibility, 16 name, 15 return type; every id-14 child is
	 * appended as an argument, so argument order follows child order.
	 */
	private MethodDef getMethodDef(SimpleNode node) {
		MethodDef md = new MethodDef();
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			switch (id) {
				case JJTCONSTRAINT:
					md.setConstraint(getConstraintValue(node));
				break;
				case JJTVISIBILITY:
					md.setVisibility(toIntVisibility(sn.getText()));
				break;
				case JJTMETHODNAME:
					md.setMethodName(sn.getText());
				break;
				case JJTMETHODRETURNTYPE:
					md.setReturnType(sn.getText());
				break;
				case JJTMETHODARGV:
					md.addMethodArgv(getMethodArgv(sn));
				break;
			}
		}
	
		return md;
	}
	
 /**
  * The left head is the first id-18 child seen before any id-19 line child. Example: children 18,
  * 19, 18 give the first 18's text.
  */
 private String getLArrowHead(SimpleNode node) {
 	int n = node.jjtGetNumChildren();
	boolean lineAppear = false;
	SimpleNode sn = null;
	
	for (int i = 0; i < n; i++) {
		sn = (SimpleNode)node.jjtGetChild(i);
		int id = sn.id;
		if (id == JJTLINE) {
			lineAppear = true;
		}
		if (id == JJTARROWHEAD) {
			if (!lineAppear) return sn.getText();
		}
	}
	return "";
 }
	
 /**
  * Mirror of getLArrowHead: the first id-18 child after the line. Children 19, 18 give that 18;
  * children 18, 19 give an empty string.
  */
 private String getRArrowHead(SimpleNode node) {
 	int n = node.jjtGetNumChildren();
	boolean lineAppear = false;
	SimpleNode sn = null;
	
 	for (int i = 0; i < n; i++) {
		sn = (SimpleNode)node.jjtGetChild(i);
		int id = sn.id;
		if (id == JJTLINE) {
			lineAppear = true;
		}
		if (id == JJTARROWHEAD) {
			if (lineAppear) return sn.getText();
		}
	}
	return "";
 }
	
	/**
	 * Keeps the first three characters, which the generator compares with --- and +++; line text
	 * shorter than three characters throws StringIndexOutOfBoundsException.
	 */
	private String getLineType(SimpleNode node) {
		int n = node.jjtGetNumChildren();
		SimpleNode sn = null;
		
		for (int i = 0; i < n; i++) {
			sn = (SimpleNode)node.jjtGetChild(i);
			int id = sn.id;
			if (id == JJTLINE) {
				return sn.getText().substring(0, 3);
			}
		}
		return "";
	}
	
	/**
	 * Scans for an id-8 child that has at least two children after it and reads the triple as left
	 * class, link symbol, right class, taking the next two by position without checking their ids.
	 * Example: n=5 and id 8 at i=2 pass 5>=2+3, so children 2, 3, 4 form one LinkDef.
	 */
	private void addLnkArray(SimpleNode node) {
		int n = node.jjtGetNumChildren();
		SimpleNode s = null;
		SimpleNode sn1 = null;
		SimpleNode sn2 = null;
		
		for (int i = 0; i < n; i++) {
			s = (SimpleNode)node.jjtGetChild(i);
			int id = s.id;
			// class name, link symbol and class name must all be present
			if (id == JJTCLASSNAME && (n>=(i+3))) {
				int pos = i;
				pos++; sn1 = (SimpleNode)node.jjtGetChild(pos);
				pos++; sn2 = (SimpleNode)node.jjtGetChild(pos);

				LinkDef ld = new LinkDef();
				ld.setLClassName(s.getText());
				ld.setLArrowHead(getLArrowHead(sn1));
				ld.setLineType(getLineType(sn1));
				// The link's stereotype comes from an id-3 child of the symbol node, the same
				// lookup used for class headers.
				ld.setStereoType(getStereoTypeName(sn1));
				ld.setRArrowHead(getRArrowHead(sn1));
				ld.setRClassName(sn2.getText());
				this.lnkArray.add(ld);
				
			}
		}
	}
	
}
