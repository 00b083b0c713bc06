/**
 * ConstraintValue 
 */
public class ASTConstraintValue extends SimpleNode {
	public ASTConstraintValue(int id) {
		super(id);
	}

	public ASTConstraintValue(ULanguage p, int id) {
		super(p, id);
	}

	
	/** Accept the visitor. **/
	public Object jjtAccept(ULanguageVisitor visitor, Object data) {
		// Double dispatch to the visitor's ASTConstraintValue overload; IntroduceVisitor's version
		// returns data without reading the node.
		return visitor.visit(this, data);
	}
}
