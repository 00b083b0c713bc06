/*
 * Base of every parse-tree node. It stands here instead of the one JJTree would generate because
 * IntroduceVisitor reads the public id and the text the grammar sets on nodes made from a token
 * (a visibility symbol, a name, a type, an arrow head, a line).
 */
public class SimpleNode implements Node {
	protected Node parent;
	protected Node[] children;
	public int id;
	private String text;

	public SimpleNode(int i) {
		id = i;
	}

	public SimpleNode(ULanguage p, int i) {
		this(i);
	}

	public void jjtOpen() {
	}

	public void jjtClose() {
	}

	public void jjtSetParent(Node n) {
		parent = n;
	}

	public Node jjtGetParent() {
		return parent;
	}

	public void jjtAddChild(Node n, int i) {
		if (children == null) {
			children = new Node[i + 1];
		} else if (i >= children.length) {
			Node[] c = new Node[i + 1];
			System.arraycopy(children, 0, c, 0, children.length);
			children = c;
		}
		children[i] = n;
	}

	public Node jjtGetChild(int i) {
		return children[i];
	}

	public int jjtGetNumChildren() {
		return (children == null) ? 0 : children.length;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Accept the visitor. **/
	public Object jjtAccept(ULanguageVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}

	/** Accept the visitor for each child in order. **/
	public Object childrenAccept(ULanguageVisitor visitor, Object data) {
		if (children != null) {
			for (int i = 0; i < children.length; ++i) {
				children[i].jjtAccept(visitor, data);
			}
		}
		return data;
	}
}
