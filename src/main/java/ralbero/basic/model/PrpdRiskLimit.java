/*
 * JPA entity holding a limit amount for each combination of risk code, clause code and limit code,
 * keyed by a generated UUID string.
 */
package ralbero.basic.model;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class PrpdRiskLimit {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String riskCode;
    private String clauseCode;
    private String limitCode;
    /**
     * Kept as BigDecimal so amounts avoid binary floating-point rounding; PrpdRiskLimitRepos pages
     * over these rows by LIKE patterns.
     */
    private BigDecimal limitFee;
}
