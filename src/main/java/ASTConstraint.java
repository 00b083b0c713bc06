/**
 * Constraint 
 */
public class ASTConstraint extends SimpleNode {
	public ASTConstraint(int id) {
		super(id);
	}

	public ASTConstraint(ULanguage p, int id) {
		super(p, id);
	}

	
	/** Accept the visitor. **/
	public Object jjtAccept(ULanguageVisitor visitor, Object data) {
		// Double dispatch picks the visitor's ASTConstraint overload, so the visitor alone decides
		// how constraint nodes are handled.
		return visitor.visit(this, data);
	}
}
