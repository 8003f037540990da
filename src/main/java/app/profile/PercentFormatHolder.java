/*
 * A view model holding a one-element char array containing the percent sign.
 */
package app.profile;

public final class PercentFormatHolder extends BaseViewModel {

    public char[] percentChars = {'%'};
}
