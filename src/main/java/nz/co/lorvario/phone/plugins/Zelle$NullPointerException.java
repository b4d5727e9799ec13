package nz.co.lorvario.phone.plugins;

public class Zelle$NullPointerException extends RuntimeException {
}
