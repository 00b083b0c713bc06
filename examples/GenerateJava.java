/*
 * Example: prints the Java source that ULCodeGeneratorJava writes for every class of a UL file,
 * in file order. Run after the build as
 *   java -cp target/classes examples/GenerateJava.java examples/sample.ul
 */
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class GenerateJava {
	public static void main(String[] args) throws Exception {
		try (InputStream is = new FileInputStream(args[0])) {
			new ULanguage(is);
			IntroduceVisitor iv = new IntroduceVisitor();
			ULanguage.Program().jjtAccept(iv, null);

			ULCodeGeneratorJava gen = new ULCodeGeneratorJava();
			gen.setLinkDefArray(iv.getLnkArray());
			ArrayList classDefs = iv.getClsArray();
			for (int i = 0; i < classDefs.size(); i++) {
				System.out.println(gen.codeGenerate((ClassDef) classDefs.get(i)));
			}
		}
	}
}
