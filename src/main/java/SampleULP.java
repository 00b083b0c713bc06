/*
 * Command-line driver: parses the one file named in the arguments, runs IntroduceVisitor over the
 * tree, and prints fields of the first class, its first property, its first method and the first
 * link. The constructor call sets up the parser that the static Program() call then reads, so it
 * has to come first.
 */
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * ULP Sample
 *
 **/
public class SampleULP {
  private static String inFile;

  private static InputStream is = null;
  private static FileInputStream  fis = null;
  private static BufferedInputStream bis = null;

  public static void main(String[] args) {
  	// Any argument count other than one prints usage and exits with status -1.
  	if (args.length != 1) {
  		System.out.println("USAGE: SampleULP [IN FILE]");
  		System.exit(-1);
  	}
  	inFile = args[0];
  	System.out.println("Reading from " + inFile);
  	
  	try {
  		fis = new FileInputStream(inFile);
  		bis = new BufferedInputStream(fis);
  		is = bis;
  		new ULanguage(is);
  		
  		SimpleNode node = ULanguage.Program();
  		IntroduceVisitor iv = new IntroduceVisitor();
  		node.jjtAccept(iv, null);
  		
  		ArrayList classDefs = iv.getClsArray();
  		// Each get(0) throws IndexOutOfBoundsException when nothing of that kind was parsed, and
  		// the catch below then prints the message and stack trace.
  		ClassDef cd = (ClassDef)classDefs.get(0);
  		
  		ArrayList propertyDefs = cd.getPropartyDef();
  		PropartyDef propertyDef = (PropartyDef)propertyDefs.get(0);
  		
  		ArrayList methodDefs = cd.getMethodDef();
  		MethodDef methodDef = (MethodDef)methodDefs.get(0);
  		
  		ArrayList linkDefs = iv.getLnkArray();
  		LinkDef linkDef = (LinkDef)linkDefs.get(0);
  		
  		System.out.println("--- START ---");
  		System.out.println(propertyDefs.size());
  		System.out.println(cd.getStereoType());
  		System.out.println(cd.getConstraint());
  		System.out.println(cd.getClassName());
  		System.out.println(propertyDef.getVisibility());
  		System.out.println(propertyDef.getPropertyName());
  		System.out.println(propertyDef.getType());
  		System.out.println(methodDef.getVisibility());
  		System.out.println(methodDef.getMethodName());
  		System.out.println(methodDef.getReturnType());
  		System.out.println(methodDef.getMethodArgv().size());
  		System.out.println(linkDef.getLClassName());
  		System.out.println(linkDef.getRClassName());
  		System.out.println("--- END ---");
  	} catch (Exception e) {
  		System.out.println("Oops.");
  		System.out.println(e.getMessage());
  		e.printStackTrace();
  	} finally {
  		try {
  			// is is assigned only after both streams have been opened, so when opening fails
  			// nothing is closed here; is and bis are the same object, so it is closed twice.
  			if (is != null) { 
  				is.close();
  				bis.close();
  				fis.close();
  			}
  		} catch (Exception e) {
  			System.out.println(e.getMessage());
  		}
  	}
	}
}
