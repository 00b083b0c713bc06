/*
 * Renders one ClassDef as Java source text: a comment header, a class line with extends and
 * implements clauses taken from links, a field for each property, extra fields for association
 * links, an empty constructor, and methods with empty bodies (an interface gets no constructor and
 * bodiless methods). Link data comes from linkDefArray,
 * which setLinkDefArray should fill before codeGenerate. The generalization and realization lists
 * are instance state that getClassStatement clears and refills for each class. Each link is judged
 * by its arrow-head and line strings, seen from the side of the class being generated.
 */
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Java言語のコードを生成する
 */
public class ULCodeGeneratorJava implements ULPConstants {
	private static final String INDENT = "    ";
	/**
	 * Ordinals matter: isInheritance returns 0 for generalization and 1 for realization, and
	 * setRelation's switch depends on those numbers.
	 */
	private enum Inheritance { GENERALIZATION, REALIZATION };
	/**
	 * isAssociationHead and isAssociationTail return ordinals 0 to 3 from here, and
	 * createLinkPropartyElements switches on those numbers.
	 */
	private enum Association { ASSOCIATION, NAVIGABILITY, AGGREGATION, COMPOSITON, MULTIPLICITY, DEPENDENCY };
	private ArrayList linkDefArray = new ArrayList();
	private ArrayList generalizationElements = new ArrayList();
	private ArrayList realizationElements = new ArrayList();
	
 	/**
 	 * Example: class A with no links, no constraint and no members gives the header comment, then
 	 * "public class A {", the constructor block and a closing brace. A null stereotype or
 	 * constraint throws NullPointerException in the equalsIgnoreCase checks.
 	 */
 	public String codeGenerate(ClassDef classDef) {
	   StringBuffer sb = new StringBuffer();
	   
	   sb.append(getCommentHeader(classDef));
	   sb.append(getClassStatement(classDef));
	   sb.append(getPropartyStatement(classDef));
	   sb.append(getLinkPropartyElements(this.linkDefArray, classDef.getClassName()));
	   // An interface can hold no constructor.
	   if (!classDef.getStereoType().equalsIgnoreCase("interface")) {
	     sb.append(getConstructorStatement(classDef));
	   }
	   sb.append(getMethodStatement(classDef));
	   sb.append("}\n");
	   
	   return sb.toString();
	}
	
	private String getCommentHeader(ClassDef classDef) {
	   StringBuffer sb = new StringBuffer();
	   
	   sb.append("/**\n");
	   sb.append(" * ");
	   sb.append(classDef.getClassName());
	   sb.append(".java\n");
	   sb.append(" */\n");

	   return sb.toString();
	}
	
	private String getClassStatement(ClassDef classDef) {
	   StringBuffer sb = new StringBuffer();
	   
	   // Cleared for each class; otherwise parents found for the previous ClassDef would carry
	   // over into this class's clauses.
	   this.generalizationElements.clear();
	   this.realizationElements.clear();
	   setRelation(getLinkDefArray(), classDef.getClassName());
	   sb.append(getConstraintValue(classDef.getConstraint()));
	   sb.append("public ");
	   sb.append(getClassStereoType(classDef.getStereoType()));
	   sb.append(" "); 
	   sb.append(classDef.getClassName());
	   sb.append(getExtendsStatement(this.generalizationElements));
	   sb.append(getImplementsStatement(this.realizationElements));
	   sb.append(" {\n");
	   return sb.toString();
	}
	
	private String getClassStereoType(String stereoType) {
	   StringBuffer sb = new StringBuffer();
	   
	   // Only "interface", in any case, gives an interface; any other stereotype, including an
	   // empty one, gives class.
	   if (stereoType.equalsIgnoreCase("interface")) {
	     sb.append("interface");
	   } else {
	     sb.append("class"); 
	   }
	   return sb.toString();
	}
	
	private String getConstraintValue(String constraint) {
	   StringBuffer sb = new StringBuffer();
	   
	   // Only "abstract", in any case, adds a prefix; otherwise nothing is written.
	   if (constraint.equalsIgnoreCase("abstract")) {
	     sb.append("abstract ");
	   } else {
	     sb.append(""); 
	   }
	   return sb.toString();
	}
	
	private String getPropartyStatement(ClassDef classDef) {
	  StringBuffer sb = new StringBuffer();
	  ArrayList alpd = classDef.getPropartyDef();
	  PropartyDef pd;
	  
	  for (Iterator iteList = alpd.iterator(); iteList.hasNext();) {
	    pd = (PropartyDef)iteList.next();
	    sb.append(INDENT);
	    sb.append(getVisibility(pd.getVisibility()));
	    sb.append(" ");
		// A property with no type is written as int.
		if (pd.getType() == null) {
			sb.append("int");
		} else {
	    	sb.append(pd.getType());
		}
	    sb.append(" ");
	    sb.append(pd.getPropertyName());
	    sb.append(";\n");
	  }
	  return sb.toString();
	}
	
	public String getConstructorStatement(ClassDef classDef) {
	   StringBuffer sb = new StringBuffer();
	   
	   // The first line is four spaces and a newline, which separates the fields from the
	   // constructor.
	   sb.append(INDENT);
	   sb.append("\n");
	   
	   sb.append(INDENT);
	   sb.append("/** Initialization */\n");
	   
	   sb.append(INDENT);
	   sb.append("public ");
	   sb.append(classDef.getClassName());
	   sb.append("() {\n");
	   
	   sb.append(INDENT);
	   sb.append("}\n");
	   return sb.toString();
	}
	
	private String getMethodStatement(ClassDef classDef) {
	  StringBuffer sb = new StringBuffer();
	  ArrayList almd = classDef.getMethodDef();
	  MethodDef md;

	  for (Iterator iteList = almd.iterator(); iteList.hasNext();) {
	    md = (MethodDef)iteList.next();
	    
	    sb.append(INDENT);
	    sb.append("\n");
	    
	    sb.append(INDENT);
	    sb.append(getVisibility(md.getVisibility()));
	    sb.append(" ");
	    sb.append(md.getReturnType());
	    sb.append(" ");
	    sb.append(md.getMethodName());
	    sb.append("(");
	    sb.append(getMethodArgv(md.getMethodArgv()));
	    // An interface method is declared without a body.
	    if (classDef.getStereoType().equalsIgnoreCase("interface")) {
	      sb.append(");\n");
	    } else {
	      sb.append(") {\n");
	      sb.append(INDENT);
	      sb.append("}\n");
	    }
	  }
	  return sb.toString();
	}
	
	/**
	 * Turns 0 to 3 back into text through ulpConstantsName, matching
	 * IntroduceVisitor.toIntVisibility; any other number gives an empty modifier, so the output
	 * has two spaces in a row.
	 */
	private String getVisibility(int visibility) {
	  StringBuffer sb = new StringBuffer();
	  
	  switch (visibility) {
	    case 0: 
	      sb.append(ulpConstantsName[0]);
	    break;
	    case 1: 
	      sb.append(ulpConstantsName[1]);
	    break;
	    case 2: 
	      sb.append(ulpConstantsName[2]);
	    break;
	    case 3: 
	      sb.append(ulpConstantsName[3]);
	    break;
	    default:
	      sb.append("");
	    break;
	  }
	  return sb.toString();
	}
	
	/**
	 * Joins the arguments as "type name" separated by ", ". Example: (int a) and (String b) give
	 * "int a, String b", and no arguments give an empty string.
	 */
	private String getMethodArgv(ArrayList argvArray) {
	  StringBuffer sb = new StringBuffer();
	  MethodArgv ma;
	  
	  for (Iterator iteList = argvArray.iterator(); iteList.hasNext();) {
	    ma = (MethodArgv)iteList.next();
	    sb.append(ma.getType());
	    sb.append(" ");
	    sb.append(ma.getArgvName());
	    if (iteList.hasNext()) {
	      sb.append(", ");
	    }
	  }
	  return sb.toString();
	}

	/**
	 * All collected parents follow a single extends keyword, separated by commas; an empty list
	 * adds nothing.
	 */
	private String getExtendsStatement(ArrayList element) {
	  StringBuffer sb = new StringBuffer();
	  String clsName = null;
	  Iterator iteList = element.iterator();
	  
	  if (iteList.hasNext()) {
	    sb.append(" extends ");
	  }
	  while (iteList.hasNext()) {
	    clsName = (String)iteList.next();
	    sb.append(clsName);
	    if (iteList.hasNext()) {
	      sb.append(", ");
	    }
	  }
	  return sb.toString();
	}
	
	private String getImplementsStatement(ArrayList element) {
	  StringBuffer sb = new StringBuffer();
	  String clsName = null;
	  Iterator iteList = element.iterator();
	  
	  if (iteList.hasNext()) {
	    sb.append(" implements ");
	  }
	  while (iteList.hasNext()) {
	    clsName = (String)iteList.next();
	    sb.append(clsName);
	    if (iteList.hasNext()) {
	      sb.append(", ");
	    }
	  }
	  return sb.toString();
	}

	/**
	 * For each link that touches className, the arrow head at the other end decides the relation,
	 * and the class at that end becomes the parent. Example: left class A, right head |> and line
	 * --- make B a generalization parent of A. If both ends name className, the second check wins.
	 */
	private void setRelation(ArrayList linkDefArray, String className) {
	  LinkDef ld;
	  int relation = -1;
	  String clsName = null;
	  
	  for (Iterator iteList = linkDefArray.iterator(); iteList.hasNext();) {
	  	// Reset for every link, so a link that doesn't touch this class falls through the switch.
	  	relation = -1;
	    ld = (LinkDef)iteList.next();
	    if (ld.getLClassName().equals(className)) {
	      relation = isInheritance(ld.getRArrowHead(), ld.getLineType());
	      clsName = ld.getRClassName();
	    }
	    if (ld.getRClassName().equals(className)) {
	      relation = isInheritance(ld.getLArrowHead(), ld.getLineType());
	      clsName = ld.getLClassName();
	    }
	    switch (relation) {
	      case 0:
	        this.generalizationElements.add(clsName);
	      break;
	      case 1:
	        this.realizationElements.add(clsName);
	      break;
	    }
	  }
	}
	
	/**
	 * A triangle pointing either way counts; line --- gives 0 (generalization), +++ gives 1
	 * (realization), and anything else gives -1.
	 */
	private int isInheritance(String arrowHead, String line) {
		int ret = -1;
	  	if (arrowHead.equals("|>") || arrowHead.equals("<|")) {
	      if (line.equals("---")) ret = Inheritance.GENERALIZATION.ordinal();
	      if (line.equals("+++")) ret = Inheritance.REALIZATION.ordinal();
	    }
	  	return ret;
	}
	
	/**
	 * For each link that touches className, passes the far end's head, the line, the near end's
	 * head as the tail, and the far class name.
	 */
	public String getLinkPropartyElements(ArrayList linkDefArray, String className) {
	  StringBuffer sb = new StringBuffer();
	  LinkDef ld;
	  
	  for (Iterator iteList = linkDefArray.iterator(); iteList.hasNext();) {
	    ld = (LinkDef)iteList.next();
	    if (ld.getLClassName().equals(className)) {
	      sb.append(createLinkPropartyElements(ld.getRArrowHead(), ld.getLineType(), ld.getLArrowHead(), ld.getRClassName()));
	    }
	    if (ld.getRClassName().equals(className)) {
	      sb.append(createLinkPropartyElements(ld.getLArrowHead(), ld.getLineType(), ld.getRArrowHead(), ld.getLClassName()));
	    }
	  }
	  return sb.toString();
	}
	
	/**
	 * Picks a field prefix: navi when the far head is an arrow on a --- line, otherwise asso. A
	 * near tail of <> or <C> switches it to aggr or comp, while a near tail of < or > cancels the
	 * field. Example: left A with head <>, line --- and right B, seen from A, gives the index-1
	 * visibility name followed by "B aggrB;".
	 */
	public String createLinkPropartyElements(String arrowHead, String line, String arrowTail, String className) {
	  StringBuffer sb = new StringBuffer();
	  int headKind = -1;
	  int tailKind = -1;
	  int inheritKind = -1;
	  String linkType = null;
	  headKind = isAssociationHead(arrowHead, line);
	  tailKind  = isAssociationTail(arrowTail, line);
	  inheritKind = isInheritance(arrowTail, line);
	  switch (headKind) {
	  	case 1:
			linkType = "navi";
	  	break;
	  	default:
	  		linkType = "asso";
	  	break;
	  }
	  switch (tailKind) {
	  	case 0:
			headKind = -1;
			tailKind = -1;
	  	break;
	  	case 2:
			linkType = "aggr";
	  	break;
	  	case 3:
			linkType = "comp";
	  	break;
	  }

	  // A field is written only if some association kind survived and the tail is not an
	  // inheritance triangle; the field name is the link kind followed by the class name.
	  if ((headKind >= 0 || tailKind >= 0) && inheritKind < 0) {
	    sb.append(INDENT);
	    sb.append(ulpConstantsName[1]);
	    sb.append(" ");
	    sb.append(className);
	    sb.append(" ");
	    sb.append(linkType);
	    sb.append(className);
	    sb.append(";\n");
	  }
	  return sb.toString();
	}
	
	/**
	 * Only --- lines count: > or < gives navigability, a triangle gives -1, and any other head,
	 * including an empty one, gives a plain association.
	 */
	private int isAssociationHead(String arrowHead, String line) {
	  int ret = -1;
	  
	  if (line.equals("---")) {
	    if (arrowHead.equals(">") || arrowHead.equals("<")) {
	      ret = Association.NAVIGABILITY.ordinal();
	    } else if (arrowHead.equals("|>") || arrowHead.equals("<|")) {
	            ret = -1;
	    } else {    
	      ret = Association.ASSOCIATION.ordinal();
	    }
	  }  
	  return ret;
	}
	
	/**
	 * Ignores the line: < or > maps to 0, <> to 2, <C> to 3, and anything else to -1.
	 */
	private int isAssociationTail(String arrowHead, String line) {
	  int ret = -1;
	  
	  if (arrowHead.equals("<") || arrowHead.equals(">")) {
	    ret = Association.ASSOCIATION.ordinal();
	  }
	  if (arrowHead.equals("<>")) {
	    ret = Association.AGGREGATION.ordinal();
	  }
	  if (arrowHead.equals("<C>")) {
	    ret = Association.COMPOSITON.ordinal();
	  }
	  
	  return ret;
	}
	
	public ArrayList getLinkDefArray() {
		return linkDefArray;
	}

	/**
	 * Should be called before codeGenerate. The list is kept by reference and starts empty, in
	 * which case no extends, implements or link fields are written.
	 */
	public void setLinkDefArray(ArrayList linkDefArray) {
		this.linkDefArray = linkDefArray;
	}
}
