/*
 * Shared by IntroduceVisitor and ULCodeGeneratorJava: the Java modifier for each visibility
 * number that IntroduceVisitor.toIntVisibility gives, 0 + public, 1 - private, 2 # protected and
 * 3 ~ package, which has no keyword in Java.
 */
public interface ULPConstants {
	public String[] ulpConstantsName = { "public", "private", "protected", "" };
}
