// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of placeOrder.
package gg.borealis.megaserver.api.market;

public class MarketOrderResult {
    public enum Outcome { FILLED, REQUOTE, REJECTED, ACCEPTED }

    private final Outcome outcome;
    private final long pay;
    private final long receive;
    private final long payRemaining;
    private final long receiveRemaining;
    private final String reason;

    public MarketOrderResult(Outcome outcome, long pay, long receive, long payRemaining, long receiveRemaining, String reason) {
        this.outcome = outcome;
        this.pay = pay;
        this.receive = receive;
        this.payRemaining = payRemaining;
        this.receiveRemaining = receiveRemaining;
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getPay() {
        return pay;
    }

    public long getReceive() {
        return receive;
    }

    public long getPayRemaining() {
        return payRemaining;
    }

    public long getReceiveRemaining() {
        return receiveRemaining;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketOrderResult{" + "outcome=" + outcome + ", " + "pay=" + pay + ", " + "receive=" + receive + ", " + "payRemaining=" + payRemaining + ", " + "receiveRemaining=" + receiveRemaining + ", " + "reason=" + reason + "}";
    }
}
